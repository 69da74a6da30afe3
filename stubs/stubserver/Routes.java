// Stand-in for the app's REST backend: the part one area of the app adds to it.
package stubserver;

/**
 * The endpoints of one area of the app (user, files, events, groups, ...): register() adds them
 * with server.api(verb, path, handler) (paths as in the app's service interfaces) or
 * server.extra(...) for the second host. Each area is one class, named in StubServer.AREAS.
 */
public interface Routes {
    void register(StubServer server);
}
