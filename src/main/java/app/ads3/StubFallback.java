/*
 * Proxy whose constructor calls super(null), then always throws NullPointerException.
 */
package app.ads3;

import ads.internal.BaseProxy;

public final class StubFallback extends BaseProxy { public StubFallback() { super(null); throw null;} }
