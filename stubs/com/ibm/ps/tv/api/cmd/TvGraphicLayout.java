// Stand-in for the topology viewer's graph layouts (not to be used here): the constants KfwTopologyBundle names.
package com.ibm.ps.tv.api.cmd;

/**
 * The layouts and layout commands of a topology graph.
 */
public enum TvGraphicLayout
{
    BUS, CIRC, GRID, HIER, MESH, SPRING, TREE, UNIFORM, LABEL, LINK, RERUN;

    /**
     * @return the key of the layout's name in the resource bundles
     */
    public String getNlsKeyForName()
    {
        return "tv.layout." + name().toLowerCase();
    }
}
