/*
 * createIntent stores the request code in the instance and parseResult reads it, so the result
 * reports the code of the most recent createIntent call on this contract. The earlier selection
 * goes out as a parcelable list, while the chosen items come back as a serializable one under a
 * different key.
 */
package kan.ri.ju.view;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

import kan.ri.ju.activty.PickerMediaActivity;
import kan.ri.ju.entity.MediaModel;
import kan.ri.ju.entity.PickerMediaParameter;
import kan.ri.ju.entity.PickerMediaResutl;

/**
 * Opens PickerMediaActivity with the parameter and its earlier selection; the result keeps the
 * parameter's request code.
 */
public class PickerContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {
    /**
     * Used when parseResult runs on an instance that never created an intent.
     */
    private int requestCode = PickerMediaParameter.DEFAULT_REQUEST_CODE;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        requestCode = input.getRequestCode();
        Intent intent = new Intent(context, PickerMediaActivity.class);
        intent.putExtra(PickerMediaParameter.PICKER_MEDIA, input);
        intent.putParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA_DATA, input.getPickerData());
        return intent;
    }

    @Override
    public PickerMediaResutl parseResult(int resultCode, Intent intent) {
        PickerMediaResutl result = new PickerMediaResutl(requestCode);
        // Any other result code, or a missing intent, gives a result that carries the request code
        // and no data.
        if (resultCode == PickerMediaParameter.RESULT_OK && intent != null) {
            result.addData((ArrayList<MediaModel>) intent.getSerializableExtra(PickerMediaParameter.PICKER_MEDIA));
        }
        return result;
    }
}
