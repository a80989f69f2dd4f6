/*
 * Provides a picture-category enum and an upload-status enum, each mapping its constants to a
 * Chinese label that toString returns. The three IDCARD constants share one label prefix and
 * differ only in the bracketed suffix, so telling them apart by text needs an exact comparison of
 * toString(), not a prefix match.
 */
package com.talbetix.faith.network.bean;

public class EPicture {
    public enum PicCategory {
        OTHER("其他")
        , USER_ICON("头像")
        , IDCARD_FACE("身份证相片地址（正面）")
        , IDCARD_BACK("身份证相片地址（反面）")
        , IDCARD_BAREHEADED("身份证相片地址（手持免冠）")
        , AA_PREVIEW("AA活动预览图")
        , AA_POSTWALL("AA活动结束图")
        ;
        private String nPicCategory;

        private PicCategory(String pPicCategory)
        {
            nPicCategory=pPicCategory;
        }

        @Override
        public String toString() {
            return String.valueOf(nPicCategory);
        }
    }

    public enum Status {
        UNUPLOAD("未上传")
        , UPLOADED("已上传")
        ;
        private String nStatus;

        private Status(String pStatus)
        {
            nStatus=pStatus;
        }

        @Override
        public String toString() {
            return String.valueOf(nStatus);
        }
    }

}
