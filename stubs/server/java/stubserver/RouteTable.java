// Stand-in for the app's REST API (see StubServer): the table of routes.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes by method and path pattern ("/v2/patients/{patient}/goals"). Routes added with get/post/
 * put/patch/delete need valid session headers (Uid, Client, Access-Token); routes added with
 * publicRoute do not. Adding the same method and pattern again replaces the handler.
 */
public final class RouteTable {

    static final class Route {
        final String method;
        final String pattern;
        final String[] segments;
        final boolean authenticated;
        final Handler handler;

        Route(String method, String pattern, boolean authenticated, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.segments = split(pattern);
            this.authenticated = authenticated;
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), path[i]);
                } else if (!segment.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    static final class Match {
        final Route route;
        final Map<String, String> params;

        Match(Route route, Map<String, String> params) {
            this.route = route;
            this.params = params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public RouteTable get(String pattern, Handler handler) {
        return add("GET", pattern, true, handler);
    }

    public RouteTable post(String pattern, Handler handler) {
        return add("POST", pattern, true, handler);
    }

    public RouteTable put(String pattern, Handler handler) {
        return add("PUT", pattern, true, handler);
    }

    public RouteTable patch(String pattern, Handler handler) {
        return add("PATCH", pattern, true, handler);
    }

    public RouteTable delete(String pattern, Handler handler) {
        return add("DELETE", pattern, true, handler);
    }

    /** A route answered without session headers (sign-in and the like). */
    public RouteTable publicRoute(String method, String pattern, Handler handler) {
        return add(method, pattern, false, handler);
    }

    public synchronized RouteTable add(String method, String pattern, boolean authenticated, Handler handler) {
        String normalized = normalize(pattern);
        routes.removeIf(r -> r.method.equals(method) && r.pattern.equals(normalized));
        routes.add(new Route(method, normalized, authenticated, handler));
        return this;
    }

    /** The patterns served, as "METHOD /pattern". */
    public synchronized List<String> describe() {
        List<String> result = new ArrayList<>();
        for (Route route : routes) {
            result.add(route.method + " " + route.pattern);
        }
        return result;
    }

    synchronized Match find(String method, String path) {
        String[] parts = split(normalize(path));
        for (Route route : routes) {
            Map<String, String> params = route.match(method, parts);
            if (params != null) {
                return new Match(route, params);
            }
        }
        return null;
    }

    synchronized boolean hasPath(String path) {
        String[] parts = split(normalize(path));
        for (Route route : routes) {
            for (String method : new String[]{"GET", "POST", "PUT", "PATCH", "DELETE"}) {
                if (route.match(method, parts) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    static String normalize(String pattern) {
        String p = pattern.startsWith("/") ? pattern : "/" + pattern;
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static String[] split(String path) {
        return path.equals("/") ? new String[0] : path.substring(1).split("/");
    }
}
