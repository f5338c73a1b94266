/*
 * Carries the options of a media-picking request: the media kind, the minimum and maximum
 * selection counts, a request code and a list of already-selected items. It implements Parcelable,
 * so it can be passed between Android components. Each option is set by a chained call that
 * changes one field and returns this. The defaults are picture type, a minimum and maximum of one
 * item, and the default request code. The Parcel constructor reads the fields back in exactly the
 * order writeToParcel writes them, so the two must always be changed together.
 */
package kan.ri.ju.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaParameter implements Parcelable {

    /**
     * Key names for the options object and for the picked media list; nothing in this class uses
     * them itself.
     */
    public static final String PICKER_MEDIA = "PickerMediaOptions";
    public static final String PICKER_MEDIA_DATA = "PickerMedia";
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int RESULT_OK = 1000;
    public static final int DEFAULT_REQUEST_CODE = 1001;

    private int type = TYPE_PICTURE;
    private int min = 1;
    private int max = 1;
    private int requestCode = DEFAULT_REQUEST_CODE;
    /**
     * Final, so the list reference never changes and pickerData replaces its contents instead.
     * getPickerData returns this same list, so a caller's edits change the parameter object
     * directly.
     */
    private final ArrayList<MediaModel> pickerData = new ArrayList<>();

    public PickerMediaParameter() {
    }

    protected PickerMediaParameter(Parcel in) {
        type = in.readInt();
        min = in.readInt();
        max = in.readInt();
        requestCode = in.readInt();
        in.readTypedList(pickerData, MediaModel.CREATOR);
    }

    public static final Creator<PickerMediaParameter> CREATOR = new Creator<PickerMediaParameter>() {
        @Override
        public PickerMediaParameter createFromParcel(Parcel in) {
            return new PickerMediaParameter(in);
        }

        @Override
        public PickerMediaParameter[] newArray(int size) {
            return new PickerMediaParameter[size];
        }
    };

    public PickerMediaParameter audio(){
        this.type = TYPE_AUDIO;
        return this;
    }
    public int getMax() {
        return max;
    }
    public int getMin() {
        return min;
    }
    public ArrayList<MediaModel> getPickerData() {
        return pickerData;
    }
    public int getRequestCode(){
        return requestCode;
    }
    public int getType() {
        return type;
    }
    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }
    public PickerMediaParameter min(int min) {
        this.min = min;
        return this;
    }
    /**
     * Clears the list first, so repeated calls replace the items rather than append to them. A
     * null argument makes addAll throw NullPointerException after the list has already been
     * emptied.
     */
    public PickerMediaParameter pickerData(List<MediaModel> mediaModels) {
        pickerData.clear();
        pickerData.addAll(mediaModels);
        return this;
    }
    public PickerMediaParameter picture(){
        this.type = TYPE_PICTURE;
        return this;
    }
    public PickerMediaParameter requestCode(int requestCode){
        this.requestCode = requestCode;
        return this;
    }
    public PickerMediaParameter video(){
        this.type = TYPE_VIDEO;
        return this;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(min);
        dest.writeInt(max);
        dest.writeInt(requestCode);
        dest.writeTypedList(pickerData);
    }
}
