/*
 * Describes a keypoint catalog through string fields and offers two static checks that pick out
 * catalogs of type SYLLABUS in the CHUZHONG or GAOZHONG phase and give them a localized label.
 */
package com.bramenia.tutor.model.common.oneonone;

import android.text.TextUtils;

import com.vallenix.tutor.common.model.BaseData;

import unnamed.ResourceUtils;
import unnamed.StringRes;

@Deprecated
public class KeypointCatalog extends BaseData
{
    public static final String SYLLABUS = "syllabus";
    public static final String CHUZHONG = "chuzhong";
    public static final String GAOZHONG = "gaozhong";

    /**
     * Fields start as empty strings, so comparisons see an empty string rather than null until
     * they are set.
     */
    public String id = "";
    public String name = "";
    public String region = "";
    public String suiteName = "";
    public String phase = "";
    public String type = "";

    /**
     * Returns the tutor_zhongkao_zongfuxi string for CHUZHONG and the tutor_gaokao_zongfuxi string
     * for GAOZHONG; a null catalog, a type other than SYLLABUS or any other phase yields an empty
     * string.
     */
    public static String getZongfuxiDesc(KeypointCatalog keypointCatalog)
    {
        if (keypointCatalog != null && isZongfuxi(keypointCatalog)) {
            if (TextUtils.equals(keypointCatalog.phase, CHUZHONG)) {
                return ResourceUtils.getString(StringRes.tutor_zhongkao_zongfuxi);
            } else if (TextUtils.equals(keypointCatalog.phase, GAOZHONG)) {
                return ResourceUtils.getString(StringRes.tutor_gaokao_zongfuxi);
            }
        }
        return "";
    }

    /**
     * TextUtils.equals tolerates null fields: type SYLLABUS with phase CHUZHONG gives true, while
     * the same phase with any other type gives false.
     */
    public static boolean isZongfuxi(KeypointCatalog keypointCatalog)
    {
        if (keypointCatalog == null) {
            return false;
        } else {
            return TextUtils.equals(keypointCatalog.type, SYLLABUS) &&
                    (TextUtils.equals(keypointCatalog.phase, CHUZHONG) || TextUtils.equals(keypointCatalog.phase, GAOZHONG));
        }
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getRegion()
    {
        return region;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
