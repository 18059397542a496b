/*
 * Turns a preload config into a flat list of item records, taking fields from each item, its
 * launch and the launch parameters. Items without a launch or without parameters are skipped. The
 * result is sorted by the sort field. Lombok's @Data supplies the accessors used to fill each
 * record.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.predownload.PreloadConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Data;

/**
 * 预下载业务粘性内聚模型
 *
 */
@Data
public class PreloadItemInfo {

    private int itemId;
    private String downloadUrl;
    private String packageName;
    private String appName;
    private String adSourceId;
    private int typeId;
    private int sort;

    /**
     * 从配置初始化
     * @param config    包名配置
     * @return  包名配置列表，按 sort 升序排列
     */
    public static List<PreloadItemInfo> fromConfig(PreloadConfig config) {

        List<PreloadItemInfo> itemInfos = new ArrayList<>();

        // A null config or a null item list yields an empty, mutable list rather than null.
        if (config == null || config.getList() == null) {
            return itemInfos;
        }

        List<PreloadConfig.PreloadItem> list = config.getList();

        for (int i = 0 ; i < list.size(); i ++) {
            PreloadConfig.PreloadItem preloadItem = list.get(i);

            PreloadConfig.Launch launch = preloadItem.getLaunch();

            // Launch and param are both required because the package name, download URL, app name
            // and type id come from them.
            if (launch == null) {
                continue;
            }

            PreloadConfig.LaunchParam param = launch.getParam();

            if (param == null) {
                continue;
            }

            PreloadItemInfo itemInfo = new PreloadItemInfo();
            itemInfo.setPackageName(param.getPackageName());
            itemInfo.setDownloadUrl(param.getDownloadUrl());
            itemInfo.setAppName(param.getAppName());
            itemInfo.setSort(preloadItem.getSort());
            itemInfo.setAdSourceId(preloadItem.getAdSourceId());
            itemInfo.setTypeId(launch.getTypeId());
            itemInfo.setItemId(preloadItem.getId());

            itemInfos.add(itemInfo);
        }

       // Sorts ascending by sort. Collections.sort is stable, so items with equal sort keep their
       // config order: sorts 3, 1, 3 become 1, 3, 3 with the two 3s unchanged in order.
       Collections.sort(itemInfos, (o1, o2) -> o1.getSort() - o2.getSort());

        return itemInfos;
    }
}
