// Stand-in for the loyalty core library (it can't be had): a group of shops (a cluster's tag) and the shops' labels in it.
package su.obvaza.loyalty.domain;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ShopGroupLabel {

    private String id;
    private String name;
    private String clusterId;
    private List<ShopLabel> labels = new ArrayList<>();

    public ShopGroupLabel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ShopGroupLabel(String id, String name, String clusterId) {
        this(id, name);
        this.clusterId = clusterId;
    }

    public void addLabel(ShopLabel label) {
        labels.add(label);
    }
}
