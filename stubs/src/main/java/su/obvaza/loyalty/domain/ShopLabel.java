// Stand-in for the loyalty core library (it can't be had): the label of one shop; labels with the same name are equal.
package su.obvaza.loyalty.domain;

import lombok.Data;

@Data
public class ShopLabel {

    private String name;
}
