/*
 * Builds four fixed lists of items and is also the item type those lists hold: each item has a
 * title, an image link in img, and a page link in content. Every static builder creates new
 * objects and a new ArrayList on each call, so a caller can change what it gets back without
 * affecting later calls or other callers. The builders set the public fields directly. The getters
 * and setters give bean-style access to the same fields. Serializable lets whole items, or lists
 * of them, be passed where serialized objects are needed.
 */
package kan.ri.ju.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataModel implements Serializable {
    /**
     * Despite its name, this field holds a page link rather than body text in every item the
     * builders create. Each such link ends with a slash, and all of them point to one host.
     */
    public String content;

    /**
     * An image link. In every built item it ends in ".jpg" on the same host as content.
     */
    public String img;
    /**
     * Display text used as given. Some titles carry a second-language subtitle, a leading '#' or a
     * trailing space, so an exact string match on a title must include those characters.
     */
    public String title;

    /**
     * Returns seven items. Their order in the list is the order of the add calls below, so
     * dataModel is index 0 and dataModel7 is index 6.
     */
    public static List<DataModel> getData() {
        // A fresh list on every call, so callers never share one instance. It is mutable because
        // it is a plain ArrayList.
        ArrayList<DataModel> arrayList = new ArrayList<>();
        // No constructor is declared, so the default constructor leaves all three fields null
        // until they are assigned just below.
        DataModel dataModel = new DataModel();
        dataModel.img = "https://ddrk.me/douban_cache/35525539.jpg";
        dataModel.title = "这是恋爱！不良少年与白手杖女孩";
        dataModel.content = "https://ddrk.me/yangaru-2021/";
        DataModel dataModel2 = new DataModel();
        dataModel2.img = "https://ddrk.me/douban_cache/35230996.jpg";
        dataModel2.title = "日本沉没";
        dataModel2.content = "https://ddrk.me/nihon-chinbotsu/";
        DataModel dataModel3 = new DataModel();
        dataModel3.img = "https://ddrk.me/douban_cache/35563476.jpg";
        dataModel3.title = "真凶标签";
        dataModel3.content = "https://ddrk.me/shinhannin-flag/";
        DataModel dataModel4 = new DataModel();
        dataModel4.img = "https://ddrk.me/douban_cache/35497022.jpg";
        dataModel4.title = "外乡人 いりびと-異邦人-";
        dataModel4.content = "https://ddrk.me/iribito/";
        DataModel dataModel5 = new DataModel();
        dataModel5.img = "https://ddrk.me/douban_cache/35563503.jpg";
        dataModel5.title = "消失的初恋";
        dataModel5.content = "https://ddrk.me/kieta-hatsukoi/";
        DataModel dataModel6 = new DataModel();
        dataModel6.img = "https://ddrk.me/douban_cache/35463971.jpg";
        dataModel6.title = "前科者 -新人保护司·阿川佳代";
        dataModel6.content = "https://ddrk.me/zenkamono/";
        DataModel dataModel7 = new DataModel();
        dataModel7.img = "https://ddrk.me/douban_cache/35528931.jpg";
        dataModel7.title = "最爱";
        dataModel7.content = "https://ddrk.me/saiai-2021/";
        // These add calls, not the order the objects were created in, fix the indices callers see.
        // Reordering them moves items without changing their contents.
        arrayList.add(dataModel);
        arrayList.add(dataModel2);
        arrayList.add(dataModel3);
        arrayList.add(dataModel4);
        arrayList.add(dataModel5);
        arrayList.add(dataModel6);
        arrayList.add(dataModel7);
        // Returned through the List interface but still backed by the ArrayList above, so add and
        // remove work on the result.
        return arrayList;
    }

    /**
     * Returns thirteen items, built the same way as getData: new objects in a new list, with
     * positions set by the add calls at the end.
     */
    public static List<DataModel> getDiEr() {
        ArrayList<DataModel> arrayList = new ArrayList<>();
        // Every item is a separate object, so changing one field affects only that item.
        DataModel dataModel = new DataModel();
        dataModel.img = "https://ddrk.me/douban_cache/35558762.jpg";
        dataModel.title = "古见同学有交流障碍症";
        dataModel.content = "https://ddrk.me/komisan-wa-komyushou-desu/";
        DataModel dataModel2 = new DataModel();
        dataModel2.img = "https://ddrk.me/douban_cache/35496346.jpg";
        dataModel2.title = "漂流者";
        dataModel2.content = "https://ddrk.me/hyochakusha/";
        DataModel dataModel3 = new DataModel();
        dataModel3.img = "https://ddrk.me/douban_cache/2264567.jpg";
        dataModel3.title = "迪迦奥特曼";
        dataModel3.content = "https://ddrk.me/ultraman-tiga/";
        DataModel dataModel4 = new DataModel();
        dataModel4.img = "https://ddrk.me/douban_cache/35558652.jpg";
        dataModel4.title = "可以跟着去你家吗？";
        dataModel4.content = "https://ddrk.me/home-ii/";
        DataModel dataModel5 = new DataModel();
        dataModel5.img = "https://ddrk.me/douban_cache/26924729.jpg";
        dataModel5.title = "Byplayers";
        dataModel5.content = "https://ddrk.me/byplayers/";
        DataModel dataModel6 = new DataModel();
        dataModel6.img = "https://ddrk.me/douban_cache/35447242.jpg";
        dataModel6.title = "女子警察的逆袭";
        dataModel6.content = "https://ddrk.me/hakozume/";
        DataModel dataModel7 = new DataModel();
        dataModel7.img = "https://ddrk.me/douban_cache/35467021.jpg";
        dataModel7.title = "她很漂亮";
        dataModel7.content = "https://ddrk.me/kanokire/";
        DataModel dataModel8 = new DataModel();
        dataModel8.img = "https://ddrk.me/douban_cache/35447509.jpg";
        dataModel8.title = "夜间医师";
        dataModel8.content = "https://ddrk.me/night-doctor/";
        DataModel dataModel9 = new DataModel();
        dataModel9.img = "https://ddrk.me/douban_cache/35471379.jpg";
        dataModel9.title = "被背叛的田川的忧郁";
        dataModel9.content = "https://ddrk.me/saretagawa-blue/";
        DataModel dataModel10 = new DataModel();
        dataModel10.img = "https://ddrk.me/douban_cache/35516726.jpg";
        dataModel10.title = "让学生人生重生的学校";
        dataModel10.content = "https://ddrk.me/seitogajinseiwoyarinaoserugakkou/";
        DataModel dataModel11 = new DataModel();
        dataModel11.img = "https://ddrk.me/douban_cache/1915312.jpg";
        dataModel11.title = "龙樱";
        dataModel11.content = "https://ddrk.me/dragon-zakura/";
        DataModel dataModel12 = new DataModel();
        dataModel12.img = "https://ddrk.me/douban_cache/35358556.jpg";
        dataModel12.title = "短剧开始啦";
        dataModel12.content = "https://ddrk.me/conpaji/";
        DataModel dataModel13 = new DataModel();
        dataModel13.img = "https://ddrk.me/douban_cache/35363238.jpg";
        dataModel13.title = "离婚活动";
        dataModel13.content = "https://ddrk.me/rikokatsu/";
        // Thirteen adds, in the order dataModel to dataModel13, give indices 0 to 12. Any item
        // created without a matching add would be left out of the result.
        arrayList.add(dataModel);
        arrayList.add(dataModel2);
        arrayList.add(dataModel3);
        arrayList.add(dataModel4);
        arrayList.add(dataModel5);
        arrayList.add(dataModel6);
        arrayList.add(dataModel7);
        arrayList.add(dataModel8);
        arrayList.add(dataModel9);
        arrayList.add(dataModel10);
        arrayList.add(dataModel11);
        arrayList.add(dataModel12);
        arrayList.add(dataModel13);
        // The caller owns this list. Nothing in this class keeps a reference to it after the
        // return.
        return arrayList;
    }

    /**
     * Returns thirteen items, following the same build-then-add pattern and the same
     * fresh-list-per-call rule as the other builders.
     */
    public static List<DataModel> getDiSan() {
        ArrayList<DataModel> arrayList = new ArrayList<>();
        DataModel dataModel = new DataModel();
        dataModel.img = "https://ddrk.me/douban_cache/35344826.jpg";
        dataModel.title = "深深地恋爱！";
        dataModel.content = "https://ddrk.me/love-deeply/";
        DataModel dataModel2 = new DataModel();
        dataModel2.img = "https://ddrk.me/douban_cache/35365608.jpg";
        dataModel2.title = "大豆田永久子与三名前夫";
        dataModel2.content = "https://ddrk.me/mameo/";
        DataModel dataModel3 = new DataModel();
        dataModel3.img = "https://ddrk.me/douban_cache/35244267.jpg";
        dataModel3.title = "一刑的乌鸦";
        dataModel3.content = "https://ddrk.me/ichikei-no-karasu/";
        DataModel dataModel4 = new DataModel();
        dataModel4.img = "https://ddrk.me/douban_cache/35235169.jpg";
        // This title ends with a space, which is kept in the stored value and counts in any
        // comparison or trimming a caller does.
        dataModel4.title = "涅墨西斯 ";
        dataModel4.content = "https://ddrk.me/nemesis/";
        DataModel dataModel5 = new DataModel();
        dataModel5.img = "https://ddrk.me/douban_cache/35417832.jpg";
        dataModel5.title = "黑心理";
        dataModel5.content = "https://ddrk.me/kuroshinri/";
        DataModel dataModel6 = new DataModel();
        dataModel6.img = "https://ddrk.me/douban_cache/35385123.jpg";
        dataModel6.title = "樱之塔";
        dataModel6.content = "https://ddrk.me/sakuranotou/";
        DataModel dataModel7 = new DataModel();
        dataModel7.img = "https://ddrk.me/douban_cache/35371425.jpg";
        dataModel7.title = "枪弹少女";
        dataModel7.content = "https://ddrk.me/girl-gun-lady/";
        DataModel dataModel8 = new DataModel();
        dataModel8.img = "https://ddrk.me/douban_cache/35380699.jpg";
        dataModel8.title = "无性别男孩热恋中";
        dataModel8.content = "https://ddrk.me/colorfulovele/";
        DataModel dataModel9 = new DataModel();
        dataModel9.img = "https://ddrk.me/douban_cache/27624687.jpg";
        dataModel9.title = "狂赌之渊";
        dataModel9.content = "https://ddrk.me/kakegurui-twin/";
        DataModel dataModel10 = new DataModel();
        dataModel10.img = "https://ddrk.me/douban_cache/35280738.jpg";
        dataModel10.title = "影响";
        dataModel10.content = "https://ddrk.me/influence/";
        DataModel dataModel11 = new DataModel();
        dataModel11.img = "https://ddrk.me/douban_cache/35259353.jpg";
        dataModel11.title = "萌子美 虽然她有点怪";
        dataModel11.content = "https://ddrk.me/mokomi/";
        DataModel dataModel12 = new DataModel();
        dataModel12.img = "https://ddrk.me/douban_cache/35202738.jpg";
        dataModel12.title = "我家的故事";
        dataModel12.content = "https://ddrk.me/oreie-2021/";
        DataModel dataModel13 = new DataModel();
        dataModel13.img = "https://ddrk.me/douban_cache/35243063.jpg";
        dataModel13.title = "天国与地狱";
        dataModel13.content = "https://ddrk.me/tengokutojigoku/";
        // List order again follows these add calls, so index 3 is the item whose title has the
        // trailing space.
        arrayList.add(dataModel);
        arrayList.add(dataModel2);
        arrayList.add(dataModel3);
        arrayList.add(dataModel4);
        arrayList.add(dataModel5);
        arrayList.add(dataModel6);
        arrayList.add(dataModel7);
        arrayList.add(dataModel8);
        arrayList.add(dataModel9);
        arrayList.add(dataModel10);
        arrayList.add(dataModel11);
        arrayList.add(dataModel12);
        arrayList.add(dataModel13);
        return arrayList;
    }

    /**
     * Returns thirteen items, built in the same way, so a call gives a new list whose positions
     * follow the add calls below.
     */
    public static List<DataModel> getDiSi() {
        ArrayList<DataModel> arrayList = new ArrayList<>();
        DataModel dataModel = new DataModel();
        dataModel.img = "https://ddrk.me/douban_cache/35172457.jpg";
        dataModel.title = "3B的恋人";
        dataModel.content = "https://ddrk.me/3b-lover/";
        DataModel dataModel2 = new DataModel();
        dataModel2.img = "https://ddrk.me/douban_cache/30183785.jpg";
        dataModel2.title = "我是大哥大";
        dataModel2.content = "https://ddrk.me/kyoukaraoreha/";
        DataModel dataModel3 = new DataModel();
        dataModel3.img = "https://ddrk.me/douban_cache/35274804.jpg";
        dataModel3.title = "与想变成星星的你";
        dataModel3.content = "https://ddrk.me/hoshikimi/";
        DataModel dataModel4 = new DataModel();
        dataModel4.img = "https://ddrk.me/douban_cache/35224444.jpg";
        dataModel4.title = "岸边露伴一动不动";
        dataModel4.content = "https://ddrk.me/kishibe-rohan-wa-ugokanai/";
        DataModel dataModel5 = new DataModel();
        dataModel5.img = "https://ddrk.me/douban_cache/35259429.jpg";
        dataModel5.title = "人生最棒的礼物";
        dataModel5.content = "https://ddrk.me/greatest-gift/";
        DataModel dataModel6 = new DataModel();
        dataModel6.img = "https://ddrk.me/douban_cache/33724072.jpg";
        dataModel6.title = "教场";
        dataModel6.content = "https://ddrk.me/kyojo/";
        DataModel dataModel7 = new DataModel();
        dataModel7.img = "https://ddrk.me/douban_cache/26816519.jpg";
        dataModel7.title = "逃避虽可耻但有用";
        dataModel7.content = "https://ddrk.me/we-married-as-job/";
        DataModel dataModel8 = new DataModel();
        dataModel8.img = "https://ddrk.me/douban_cache/35182678.jpg";
        // The leading '#' belongs to the title itself, not to any markup, and is stored as is.
        dataModel8.title = "#远程恋爱";
        dataModel8.content = "https://ddrk.me/remolove/";
        DataModel dataModel9 = new DataModel();
        dataModel9.img = "https://ddrk.me/douban_cache/35201507.jpg";
        dataModel9.title = "要加热这份恋情吗？";
        dataModel9.content = "https://ddrk.me/koiata/";
        DataModel dataModel10 = new DataModel();
        dataModel10.img = "https://ddrk.me/douban_cache/35197731.jpg";
        dataModel10.title = "姐姐的恋人";
        dataModel10.content = "https://ddrk.me/anekoi/";
        DataModel dataModel11 = new DataModel();
        dataModel11.img = "https://ddrk.me/douban_cache/35196915.jpg";
        dataModel11.title = "共演NG";
        dataModel11.content = "https://ddrk.me/kyouen-ng/";
        DataModel dataModel12 = new DataModel();
        dataModel12.img = "https://ddrk.me/douban_cache/35185136.jpg";
        dataModel12.title = "危险的维纳斯";
        dataModel12.content = "https://ddrk.me/kikenna-venus/";
        DataModel dataModel13 = new DataModel();
        dataModel13.img = "https://ddrk.me/douban_cache/35134314.jpg";
        dataModel13.title = "极主夫道";
        dataModel13.content = "https://ddrk.me/gokushufudo/";
        // Adds run from dataModel to dataModel13, so this item with the leading '#' lands at index
        // 7.
        arrayList.add(dataModel);
        arrayList.add(dataModel2);
        arrayList.add(dataModel3);
        arrayList.add(dataModel4);
        arrayList.add(dataModel5);
        arrayList.add(dataModel6);
        arrayList.add(dataModel7);
        arrayList.add(dataModel8);
        arrayList.add(dataModel9);
        arrayList.add(dataModel10);
        arrayList.add(dataModel11);
        arrayList.add(dataModel12);
        arrayList.add(dataModel13);
        return arrayList;
    }

    /**
     * Returns the page link that the builders store in content, not descriptive text. It is null
     * for an item built with the default constructor whose content was never set.
     */
    public String getContent() {
        return this.content;
    }

    public String getImg() {
        return this.img;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Replaces the stored value without any check, so null or an empty string is accepted as
     * given.
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Replaces the image link as given. Nothing checks its form, unlike the builders' values,
     * which all end in ".jpg".
     */
    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Stores the title exactly, keeping any spaces or symbols, since nothing here trims or
     * validates it.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
