/*
 * Loads numbered UTF-8 text lines into font-encoded byte arrays indexed by key. The array size
 * comes from Game.stringCount, so keys must lie below it.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StringTable {
    private byte[][] tableEntries = null;

    public StringTable(String res, BitmapFont font) {
        tableEntries = new byte[Game.stringCount][];

        load(res, font);
    }
    

    public final void load(String res, BitmapFont font) {
        InputStream t = null;
        try {
            t = ResourceLoader.open(res);
            final InputStreamReader isr = new InputStreamReader(t, "UTF-8");
            int b = 0;
            String s = "";
            int key = 0;
            int expected = 1;

            // Each line reads key:text; for example, "12:Hello" stores the encoding of Hello at
            // 12. Only the first colon splits, later colons stay in the text, and a last line with
            // no newline is still stored at end of input.
            while (b != -1) {
                if ((b = isr.read()) == ':' && expected == 1) {
                    key = Integer.valueOf(s).intValue();
                    expected = 0;
                    s = "";
                } else if (b == '\n' || (b == -1 && expected == 0)) {
                    // Key 231 also sets the game's title text.
                    if (key == 231) {
                        GameState.titleText = s;
                    }

                    tableEntries[key] = font.encode(s);
                    s = "";
                    expected = 1;
                } else {
                    s = s + (char) b;
                }
            }
        } catch (final IOException e) {
        } finally {
            // Closed whether reading ends or throws, so the resource is released.
            try {
                if (t != null) {
                    t.close();
                }
            } catch (final IOException e) {
            }
        }
    }

    public final byte[] getEntry(int index) {
        return tableEntries[index];
    }

    public final void setEntry(int index, String value) {
        tableEntries[index] = Game.font.encode(value);
    }
}
