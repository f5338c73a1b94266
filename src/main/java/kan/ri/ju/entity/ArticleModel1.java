/*
 * A serializable holder of a name, a link and an image, which Tab4Fragment builds from a still and
 * sends to ArticleDetailActivity1 as the "model" extra.
 */
package kan.ri.ju.entity;

import java.io.Serializable;

public class ArticleModel1 implements Serializable {
    public String name;
    public String url;
    public String img;

    public ArticleModel1(String name, String url, String img) {
        this.name = name;
        this.url = url;
        this.img = img;
    }
}
