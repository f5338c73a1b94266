/*
 * A plain record of a picture link, a name, a time label and an audio link. getData builds a fixed
 * list of two entries with all four fields set on each.
 */
package kan.ri.ju.entity;

import java.util.ArrayList;
import java.util.List;

public class PeiModel {
    public String img;
    public String name;
    public String shijian;
    public String url;

    /**
     * Each call makes new objects, so a caller can change the returned list and its entries
     * without affecting later calls.
     */
    public static List<PeiModel> getData() {
        List<PeiModel> list = new ArrayList<>();
        PeiModel data = new PeiModel();
        data.setUrl("https://m3.8js.net/2224/47120424477283.mp3");
        // shijian holds a minutes:seconds label as text, here 0:49; nothing in this class parses
        // it.
        data.setShijian("0:49");
        data.setName("boa");
        data.setImg("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic1.zhimg.com%2Fv2-36689396ee22f8c6d150998b8fa4cca7_qhd.jpg%3Fsource%3D57bbeac9&refer=http%3A%2F%2Fpic1.zhimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1642333454&t=19bfb8d28d343993ace6ee337e761278");
        list.add(data);
        PeiModel data2 = new PeiModel();
        data2.setImg("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.rijutv.co%2F202104%2Fe163cac59f.png&refer=http%3A%2F%2Fimg.rijutv.co&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1642333454&t=2111ba8bb1876eca7cc90618b782c0ef");
        data2.setName("追忆的九号球");
        data2.setShijian("0:48");
        data2.setUrl("https://m3.8js.net/2016n/57/23420.mp3");
        list.add(data2);
        return list;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
