// Stand-in for the topology viewer's graph layers (not to be used here): the constants KfwTopologyBundle names.
package com.ibm.ps.tv.api.cmd;

/**
 * The layers of a topology graph.
 */
public enum TvGraphicLayer
{
    BG, LINK, LINK_LABELS, NODE, NODE_LABELS, TEXT_IMAGE, FREE_TEXT;

    /**
     * @return the key of the layer's name in the resource bundles
     */
    public String getNlsKeyForName()
    {
        return "tv.layer." + name().toLowerCase();
    }
}
