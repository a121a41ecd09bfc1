package com.dy.lib_base;

/**
 * Asks the Flutter host to open a route ("newThing", "newImport", "thingDetail") with its
 * arguments as JSON.
 */
public class FlutterCreateContractEvent {
    private String route;
    private String arguments;

    public FlutterCreateContractEvent(String route, String arguments) {
        this.route = route;
        this.arguments = arguments;
    }

    public String getRoute() {
        return route;
    }

    public String getArguments() {
        return arguments;
    }
}
