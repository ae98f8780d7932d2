package org.melsania.prov.client;

import java.util.Map;
import java.util.function.Function;

/**
 * The client side of a template: its names, the layout of its records and their graph tables.
 */
public interface Builder {

    String getName();

    String getFullyQualifiedName();

    String getTemplateName();

    String[] getPropertyOrder();

    int[] getNodes();

    Map<Integer, int[]> getSuccessors();

    String[] getForeign();

    Map<Integer, int[]> getTypedSuccessors();

    Function<Object[], String> record2csv(Object[] record);
}
