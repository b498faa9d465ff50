/*
 * An immutable pair of a device type and a brand name, written by DBManager.addRemote and rebuilt
 * by DBManager.getAllRemote.
 */
package com.brilevia.tvremote.model;

/**
 * A saved remote: its device type ("tv", "box", ...) and its brand name.
 */
public class RemoteDetail {
    private final String type;
    private final String name;

    public RemoteDetail(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
