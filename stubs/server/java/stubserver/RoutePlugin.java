// Stand-in for the app's REST API (see StubServer): how a part adds its routes.
package stubserver;

/**
 * A group of routes, installed when the server starts. Each part that brings its screens in writes
 * one (e.g. stubserver.routes.WaterIntakeRoutes), registers its routes in {@link #install} and
 * names the class in StubServer.PLUGINS, or passes an instance to StubServer.start(plugins...).
 */
public interface RoutePlugin {
    void install(RouteTable routes, DataStore store);
}
