package org.melsania.prov.template.expander;

import java.util.UUID;

import org.melsania.prov.model.ProvFactory;
import org.melsania.prov.model.QualifiedName;

/**
 * Names made up while expanding a template.
 */
public class ExpandAction {

    /** A fresh name uuid:&lt;random UUID&gt; in the namespace urn:uuid:. */
    public static QualifiedName getUUIDQualifiedName2(ProvFactory pf) {
        return pf.newQualifiedName("urn:uuid:", UUID.randomUUID().toString(), "uuid");
    }
}
