package app.trace;

/**
 * Declares no members; b only gives it a concrete, stateless type.
 */
public abstract class NoopComponent {
  // Shared instance of the only concrete subclass.
  public static final b a = new b();

  /**
   * Static nested subclass; its public no-arg constructor lets the outer field build the shared
   * instance.
   */
  public static final class b extends NoopComponent {
    public b() {}
  }
}
