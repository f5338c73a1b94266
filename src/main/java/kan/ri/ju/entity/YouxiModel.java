package kan.ri.ju.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;
    public String image;//游戏缩略图
    public String title;//游戏标题
    public String renqi;//游戏人气 如：12.5w
    public String yunyingshang;//运营商 电子游艺
    public String score;//评分 9.8分 点赞率 如92%
    public String huamian;//画面 如：3D画面
    public String biaoqian;//标签 翻译次数 如：3
    public String type;//游戏类型 


}
