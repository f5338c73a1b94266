/*
 * Holds one media item's path, display strings and dimensions, and moves between components either
 * as a Parcelable or as a Serializable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so adding or reordering a field means changing both together. Size
 * and duration are each kept twice, as a raw number and as display text. getDuration returns only
 * the text form.
 */
package kan.ri.ju.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One item of the device's media; two items are the same item when their paths are equal.
 * Serializable too, as PickerMediaActivity returns the selection as a Serializable ArrayList.
 */
public class MediaModel implements Parcelable, Serializable {
    private String path;
    private String name;
    private long sizeV;
    private String size;
    private long duration;
    private String durationText;
    private String mimeType;
    private int width;
    private int height;
    /** 0 image, 1 audio, 2 video */
    private int flag;

    public MediaModel() {
    }

    protected MediaModel(Parcel in) {
        path = in.readString();
        name = in.readString();
        sizeV = in.readLong();
        size = in.readString();
        duration = in.readLong();
        durationText = in.readString();
        mimeType = in.readString();
        width = in.readInt();
        height = in.readInt();
        flag = in.readInt();
    }

    /**
     * Parcelable needs this: the framework uses createFromParcel to rebuild items and newArray to
     * make typed arrays when a list of these is read back, as with PickerContract's parcelable
     * list extra.
     */
    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSizeV(long sizeV) {
        this.sizeV = sizeV;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /** The duration as mm:ss. */
    public String getDuration() {
        return durationText;
    }

    /**
     * Both forms are set together, so this setter cannot update the raw duration and its text
     * apart.
     */
    public void setDuration(long duration, String durationText) {
        this.duration = duration;
        this.durationText = durationText;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaModel)) return false;
        // An item with a null path equals only itself, and hashCode gives it 0, which keeps equals
        // and hashCode consistent in hash sets.
        return path != null && path.equals(((MediaModel) o).path);
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format and must stay in step with the Parcel
        // constructor.
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(sizeV);
        dest.writeString(size);
        dest.writeLong(duration);
        dest.writeString(durationText);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(flag);
    }
}
