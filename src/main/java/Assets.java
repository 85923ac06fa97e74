public final class Assets {
	public static final LoadContext loadContext = new LoadContext();
	/** The load context is what loads the models. */
	public static final LoadContext modelLoader = loadContext;
}
