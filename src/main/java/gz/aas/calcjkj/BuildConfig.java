package gz.aas.calcjkj;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
