package cmcc.zombie_vs_ufo;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
