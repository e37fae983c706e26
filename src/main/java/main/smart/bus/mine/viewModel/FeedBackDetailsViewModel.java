package main.smart.bus.mine.viewModel;

import androidx.lifecycle.MutableLiveData;

import image.ImageItem;

import java.util.ArrayList;
import java.util.List;

import main.smart.bus.common.base.BaseViewModel;
import main.smart.bus.common.http.other.NetConfig;

public class FeedBackDetailsViewModel extends BaseViewModel {
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<Integer>();
    public MutableLiveData<String> contentText = new MutableLiveData<String>();
    public MutableLiveData<String> title = new MutableLiveData<String>();
    public MutableLiveData<List<ImageItem>> imageItemsData = new MutableLiveData<>();
    public MutableLiveData<String> replyText = new MutableLiveData<String>();
    public List<ImageItem> imageItems = new ArrayList<>();

    /**
     * Appends to imageItems without clearing it, so a second call keeps the earlier entries; a
     * null list throws at the loop.
     */
    public void setImageUrls(List<String> imageUrls) {
        for ( String  imageUrl : imageUrls) {
            // Each entry is a path relative to the server base URL taken from NetConfig.
            String newImageUrl = NetConfig.INSTANCE.getRetrofitUrl() + imageUrl;  // 拼接服务器地址
            ImageItem newImageItem = new ImageItem();
            newImageItem.setUrl(newImageUrl);
            imageItems.add(newImageItem);
        }
        // 更新 MutableLiveData 数据
        imageItemsData.setValue(imageItems);
    }
}
