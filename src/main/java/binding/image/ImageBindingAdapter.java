/*
 * Binding adapters that load images into an ImageView, picking the final URL from the form of the
 * string bound in the layout. Relative paths are joined to the server base URL from NetConfig.
 * Other values go to ImageLoadUtils for rounded images or to Glide with an error-image
 * placeholder.
 */
package binding.image;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.hengyu.common.R;
import com.hengyu.common.utils.ImageLoadUtils;

import main.smart.bus.common.http.other.NetConfig;

public class ImageBindingAdapter {

    /**
     * With requireAll set to false, either attribute may be missing; a missing radius arrives as
     * 0.
     */
    @BindingAdapter(requireAll = false, value = {"imageUrlRadius", "imageRadius"})
    public static void loadRadiusImage(ImageView view, String imgUrl, int radius) {
        // relative paths are resolved against the server base url
        if (imgUrl != null && !imgUrl.startsWith("http")) {
            ImageLoadUtils.getInstance().loadRoundImage(view.getContext(), NetConfig.INSTANCE.getRetrofitUrl() + imgUrl, view, radius);
        } else {
            ImageLoadUtils.getInstance().loadRoundImage(view.getContext(), imgUrl, view, radius);
        }
    }

    @BindingAdapter("imageJoint")
    public static void loadJointImage(ImageView view, String imgUrl) {
        // A null or empty string shows the error mipmap straight away and makes no network
        // request.
        if (TextUtils.isEmpty(imgUrl)) {
            Glide.with(view.getContext()).load(R.mipmap.common_image_erro)
                    .into(view);
            return;
        }
        // Strings starting with "http" (this includes "https") or with a local storage path are
        // loaded as they are, for example "/storage/emulated/0/a.jpg".
        if (imgUrl.startsWith("http")
                || imgUrl.startsWith("/data")
                || imgUrl.startsWith("/storage/emulated")) {
            Glide.with(view.getContext()).load(imgUrl)
                    .placeholder(R.mipmap.common_image_erro)
                    .into(view);
        } else {
            // A relative preview path is appended to the base URL; any other string is treated as
            // a photo id and turned into a URL by NetConfig.jointPhotoId.
            if (imgUrl.contains("sys/common/file-preview")) {
                Glide.with(view.getContext()).load(NetConfig.INSTANCE.getRetrofitUrl() + imgUrl)
                        .placeholder(R.mipmap.common_image_erro)
                        .into(view);
            } else {
                Glide.with(view.getContext()).load(NetConfig.INSTANCE.jointPhotoId(imgUrl))
                        .placeholder(R.mipmap.common_image_erro)
                        .into(view);
            }
        }
    }
}
