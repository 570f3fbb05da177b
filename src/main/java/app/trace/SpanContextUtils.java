package app.trace;

import d0.b.d.i;

import f.i.b.e.a.l;

import io.grpc.Context;

/**
 * Helper for putting a span into a gRPC Context under a fixed key.
 */
public final class SpanContextUtils {
  /**
   * gRPC matches keys by instance, not name; reads must use this field.
   */
  @Deprecated
  public static final Context.Key<i> a = Context.key("opencensus-trace-span-key");

  // Returns a new context that carries the given span under the span key.
  public static Context a(Context context, i span) {
    // The context argument is passed to l.w together with its name before it is used.
    l.w(context, "context");
    return context.withValue(a, span);
  }
}
