package candle.fw.model;

/**
 * A graph model whose nodes form a tree.
 */
public class PBasedTree extends PBasedGraph
{
}
