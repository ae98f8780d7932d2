package org.melsania.prov.template.log2prov.interfaces;

import org.melsania.prov.client.Builder;

/**
 * A library builder that hands out its client builder.
 */
public interface ProxyClientAccessorInterface {

    Builder getClientBuilder();
}
