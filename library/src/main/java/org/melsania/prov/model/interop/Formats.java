package org.melsania.prov.model.interop;

/**
 * The serialisations a document can be written in.
 */
public class Formats {

    public enum ProvFormat {
        PROVN
    }
}
