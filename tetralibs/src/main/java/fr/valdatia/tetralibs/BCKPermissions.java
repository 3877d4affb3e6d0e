package fr.valdatia.tetralibs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The permission nodes known to the server, kept in Serverdata under "server.permissions".
 */
public class BCKPermissions {
    private static final String PERMISSIONS = "server.permissions";

    /**
     * Adds the node once: a node already known is not added again.
     */
    public void addServerPermission(String node, boolean callback) {
        // The stored array is copied into an ArrayList because the list from Arrays.asList cannot
        // grow.
        List<String> nodes = new ArrayList<>(Arrays.asList(((DataWrapper) Serverdata.data(PERMISSIONS)).getStringArray()));
        if (!nodes.contains(node)) {
            nodes.add(node);
            // The whole array is written back, in its old order with the new node last.
            Serverdata.data(PERMISSIONS, "set", nodes.toArray(new String[0]));
            if (callback) {
                SuperLog.info("TetraLibs/Permissions", "Permission '" + node + "' added to the server.");
            }
        }
    }
}
