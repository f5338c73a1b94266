package kan.ri.ju;

/**
 * The view ids of fragment_test under the names TestFragment looks them up by.
 */
public final class ViewIds {
    public static final int topBar = R.id.topbar;
    public static final int btn_onlyPicker = R.id.btn_onlyPicker;
    public static final int btn_onlyPictures = R.id.btn_onlyPictures;
    public static final int btn_onlyVideo = R.id.btn_onlyVideo;
    public static final int btn_onlyAudio = R.id.btn_onlyAudio;
}
