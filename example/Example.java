/*
 * Builds three artifacts linked by "uses" relationships, traverses from shop following only
 * "uses", and prints each node of the resulting graph with its successors. With the command
 * defaults that the test also relies on (cross-domain allowed, weight 1 reaching the threshold),
 * stock joins despite its other domain, and the output is "shop -> cart", "cart -> stock", "stock
 * ->".
 */
import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.traversal.graph.DirectedGraphNode;
import com.hp.systinet.repository.traversal.rule.NamedTraversalRuleSet;
import com.hp.systinet.repository.traversal.service.ArtifactTraversalServiceImpl;
import com.hp.systinet.repository.traversal.service.TraversalCommand;

public class Example {
    public static void main(String[] args) {
        ArtifactBase shop = new ArtifactBase("shop", "sales");
        ArtifactBase cart = new ArtifactBase("cart", "sales");
        ArtifactBase stock = new ArtifactBase("stock", "storage");
        shop.addRelationship("uses", cart);
        cart.addRelationship("uses", stock);
        NamedTraversalRuleSet rules = new NamedTraversalRuleSet("dependencies");
        // Weight 1 must reach the command's minimal threshold; otherwise follows rejects "uses"
        // and only shop appears.
        rules.addRule("uses", 1);
        // getNodes(null) applies no type filter and returns every node in the order it joined the
        // graph.
        for (DirectedGraphNode<ArtifactBase> node : new ArtifactTraversalServiceImpl().traverseRepository(new TraversalCommand(rules, shop)).getNodes(null)) {
            System.out.print(node.getNodeContent().getName() + " ->");
            for (DirectedGraphNode<ArtifactBase> successor : node.getSuccessors()) {
                System.out.print(" " + successor.getNodeContent().getName());
            }
            System.out.println();
        }
    }
}
