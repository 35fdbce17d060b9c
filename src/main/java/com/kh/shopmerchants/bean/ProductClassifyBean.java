/*
 * Holds a product lookup response in two layers: an envelope of status, code and message wraps a
 * DataBean that pairs one SellerAppSpuDTOBean of product-level fields with a list of SkuBean
 * entries. All members are plain fields with accessors, so these classes store values and never
 * compute or check them. Readers go through getData(), then getSellerAppSpuDTO() for the shared
 * product fields or getSkuList() for the per-entry list. Any of these can be null when never set.
 */
package com.kh.shopmerchants.bean;

import java.util.List;

public class ProductClassifyBean {

    /**
     * status and code are both ints that default to 0, and nothing in this class relates them to
     * each other or to message.
     */
    private int status;
    private int code;
    private String message;
    /**
     * Stays null until setData runs, so getData().getSkuList() needs a null check on getData()
     * first.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Splits a product into one shared header and a list of entries. The header and the list have
     * separate setters, so nothing ties the size or content of skuList to any header field.
     */
    public static class DataBean {

        private SellerAppSpuDTOBean sellerAppSpuDTO;
        private List<SkuBean> skuList;

        public SellerAppSpuDTOBean getSellerAppSpuDTO() {
            return sellerAppSpuDTO;
        }

        public void setSellerAppSpuDTO(SellerAppSpuDTOBean sellerAppSpuDTO) {
            this.sellerAppSpuDTO = sellerAppSpuDTO;
        }

        /**
         * Returns the stored list itself, not a copy. Callers that modify it change the bean, and
         * a null result means the list was never set.
         */
        public List<SkuBean> getSkuList() {
            return skuList;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show through getSkuList.
         */
        public void setSkuList(List<SkuBean> skuList) {
            this.skuList = skuList;
        }

        /**
         * Product-level record in which several values come in pairs: mallCategoryId with
         * mallCategoryStr, quickCategoryId with quickCategoryStr, and spuFreightTemplate with
         * spuFreightTemplateStr. Each half has its own setter, so changing an id leaves its string
         * untouched. A caller changing a category or template must set both halves for them to
         * agree.
         */
        public static class SellerAppSpuDTOBean {

            /**
             * spuId and shopId are ints that default to 0, so an unset id cannot be told apart
             * from a set 0.
             */
            private int spuId;
            private int shopId;
            private String spuTitle;
            private int mallCategoryId;
            private int quickCategoryId;
            private String spuKeyWords;
            private String spuSendAddress;
            /**
             * attributes, spuDetail, spuSpec and spuPackaging are strings stored as given, and no
             * structure inside them is parsed or checked here.
             */
            private String attributes;
            /**
             * A single image string. Only one main image value fits, and the setter replaces it.
             */
            private String spuMainImg;
            private String spuDetail;
            private String spuSpec;
            private String spuPackaging;
            /**
             * An int that defaults to 0. Setting it does not refresh spuFreightTemplateStr.
             */
            private int spuFreightTemplate;
            private String mallCategoryStr;
            private String quickCategoryStr;
            private String spuFreightTemplateStr;

            public int getSpuId() {
                return spuId;
            }

            public void setSpuId(int spuId) {
                this.spuId = spuId;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getSpuTitle() {
                return spuTitle;
            }

            public void setSpuTitle(String spuTitle) {
                this.spuTitle = spuTitle;
            }

            public int getMallCategoryId() {
                return mallCategoryId;
            }

            public void setMallCategoryId(int mallCategoryId) {
                this.mallCategoryId = mallCategoryId;
            }

            public int getQuickCategoryId() {
                return quickCategoryId;
            }

            public void setQuickCategoryId(int quickCategoryId) {
                this.quickCategoryId = quickCategoryId;
            }

            public String getSpuKeyWords() {
                return spuKeyWords;
            }

            public void setSpuKeyWords(String spuKeyWords) {
                this.spuKeyWords = spuKeyWords;
            }

            public String getSpuSendAddress() {
                return spuSendAddress;
            }

            public void setSpuSendAddress(String spuSendAddress) {
                this.spuSendAddress = spuSendAddress;
            }

            public String getAttributes() {
                return attributes;
            }

            public void setAttributes(String attributes) {
                this.attributes = attributes;
            }

            public String getSpuMainImg() {
                return spuMainImg;
            }

            public void setSpuMainImg(String spuMainImg) {
                this.spuMainImg = spuMainImg;
            }

            public String getSpuDetail() {
                return spuDetail;
            }

            public void setSpuDetail(String spuDetail) {
                this.spuDetail = spuDetail;
            }

            public String getSpuSpec() {
                return spuSpec;
            }

            public void setSpuSpec(String spuSpec) {
                this.spuSpec = spuSpec;
            }

            public String getSpuPackaging() {
                return spuPackaging;
            }

            public void setSpuPackaging(String spuPackaging) {
                this.spuPackaging = spuPackaging;
            }

            public int getSpuFreightTemplate() {
                return spuFreightTemplate;
            }

            public void setSpuFreightTemplate(int spuFreightTemplate) {
                this.spuFreightTemplate = spuFreightTemplate;
            }

            public String getMallCategoryStr() {
                return mallCategoryStr;
            }

            public void setMallCategoryStr(String mallCategoryStr) {
                this.mallCategoryStr = mallCategoryStr;
            }

            public String getQuickCategoryStr() {
                return quickCategoryStr;
            }

            public void setQuickCategoryStr(String quickCategoryStr) {
                this.quickCategoryStr = quickCategoryStr;
            }

            public String getSpuFreightTemplateStr() {
                return spuFreightTemplateStr;
            }

            public void setSpuFreightTemplateStr(String spuFreightTemplateStr) {
                this.spuFreightTemplateStr = spuFreightTemplateStr;
            }
        }

    }
}
