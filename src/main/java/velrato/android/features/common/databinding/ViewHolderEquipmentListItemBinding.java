package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewHolderEquipmentListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView equipmentName;
    @NonNull
    public final ImageView equipmentThumbnail;
    @NonNull
    public final ImageView noContentImage;
    @NonNull
    public final View strokeView;

    private ViewHolderEquipmentListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView equipmentName,
            @NonNull ImageView equipmentThumbnail, @NonNull ImageView noContentImage, @NonNull View strokeView) {
        this.rootView = rootView;
        this.equipmentName = equipmentName;
        this.equipmentThumbnail = equipmentThumbnail;
        this.noContentImage = noContentImage;
        this.strokeView = strokeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderEquipmentListItemBinding bind(@NonNull View rootView) {
        int id = R.id.equipment_name;
        TextView equipmentName = ViewBindings.findChildViewById(rootView, id);
        if (equipmentName != null) {
            id = R.id.equipment_thumbnail;
            ImageView equipmentThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (equipmentThumbnail != null) {
                id = R.id.no_content_image;
                ImageView noContentImage = ViewBindings.findChildViewById(rootView, id);
                if (noContentImage != null) {
                    id = R.id.stroke_view;
                    View strokeView = ViewBindings.findChildViewById(rootView, id);
                    if (strokeView != null) {
                        return new ViewHolderEquipmentListItemBinding((FrameLayout) rootView, equipmentName,
                                equipmentThumbnail, noContentImage, strokeView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
