// Stand-in for the app's REST API (see StubServer): how a feature adds its routes.
package stubserver;

/**
 * A group of routes, installed when the server starts. Each feature has one (e.g.
 * stubserver.routes.WaterIntakeRoutes) that registers its routes in {@link #install}; the class is
 * named in StubServer.PLUGINS, or an instance is passed to StubServer.start(plugins...).
 */
public interface RoutePlugin {
    void install(RouteTable routes, DataStore store);
}
