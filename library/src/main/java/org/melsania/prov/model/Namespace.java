package org.melsania.prov.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The prefixes declared in a document or bundle, in the order they were registered.
 */
public class Namespace {

    private final Map<String, String> prefixes = new LinkedHashMap<>();

    public void register(String prefix, String uri) {
        prefixes.put(prefix, uri);
    }

    public Map<String, String> getPrefixes() {
        return prefixes;
    }

    /**
     * "p:local" gives local in the namespace registered for p; a text without a prefix gives a name
     * with an empty namespace. An unregistered prefix is an error.
     */
    public QualifiedName stringToQualifiedName(String text, ProvFactory pf) {
        int colon = text.indexOf(':');
        if (colon < 0) {
            return pf.newQualifiedName("", text, "");
        }
        String prefix = text.substring(0, colon);
        String uri = prefixes.get(prefix);
        if (uri == null) {
            throw new IllegalArgumentException("unknown prefix '" + prefix + "' in " + text);
        }
        return pf.newQualifiedName(uri, text.substring(colon + 1), prefix);
    }
}
