/*
 * Holds a response made of a numeric code, a message and a DataBean payload, arranged as a small
 * tree: the outer object holds DataBean, and DataBean holds one VideoBean and a list of
 * CategoryListBean. Every getter returns its field directly, and every setter stores the value it
 * is given with no check, copy or derived value. Callers therefore read the tree top-down, as in
 * getData().getVideo().getVideo_url(), and must check each level for null. Many DataBean fields
 * are typed Object, so the content type is whatever was assigned, and callers must test or cast it
 * before use.
 */
package com.soltebex.sports_medicine.health.model;

import java.util.List;

/**
 * Until its setters run, RCode is 0 and RMsg and Data are null. A fresh instance therefore looks
 * the same as one whose code was explicitly set to 0.
 */
public class ExtraServiceVideoDetailBean {

    /**
     * This is a primitive int, so a value that was never set reads as 0 rather than null. A caller
     * comparing it with an expected code cannot tell "unset" from "zero".
     */
    private int RCode;
    private String RMsg;
    /**
     * This is the payload and may be null. getData() returns it without a guard, so a chained call
     * such as getData().getVideo() needs a null check here first.
     */
    private DataBean Data;

    public int getRCode() {
        return RCode;
    }

    public void setRCode(int RCode) {
        this.RCode = RCode;
    }

    public String getRMsg() {
        return RMsg;
    }

    public void setRMsg(String RMsg) {
        this.RMsg = RMsg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * This is a static nested class, so it can be created without an outer instance. It pairs one
     * VideoBean with category and attachment lists and many loosely typed fields.
     */
    public static class DataBean {

        /**
         * The Object-typed fields that start here have no declared shape. Any value, whether a
         * String, a number or a collection, can be stored, and each getter hands it back uncast.
         */
        private Object provinid;
        private Object provintype;
        private Object keyword;
        private Object provinname;
        private Object otherInputUser;
        /**
         * Kept as raw text that nothing here parses, so its format is whatever the assigner
         * supplied.
         */
        private String dateTime;
        private Object wechat_classid;
        private Object wechat_tag;
        private Object wechat_dept;
        private Object Activity;
        private Object Article;
        private Object DownloadFile;
        private Object Instructor_Activity;
        private Object Collection_Opinion;
        private Object SlideImage;
        private Object CollectionOpinion;
        /**
         * This is the only strongly typed single nested object in DataBean, and it stays null
         * until setVideo is called.
         */
        private VideoBean Video;
        /**
         * This field is declared away from the others, which has no effect: none of these fields
         * has an initializer, so declaration order changes nothing.
         */
        private String source_id;

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }

        /**
         * With an unbounded wildcard, elements can be read back only as Object, and only null can
         * be added through this reference. The setter accepts a list of any element type.
         */
        private List<?> AttachmentList;
        /**
         * The same list object is stored and returned. Changes a caller makes through
         * getCategoryList() are therefore seen by this bean and by anyone else holding the list.
         */
        private List<CategoryListBean> CategoryList;

        public Object getProvinid() {
            return provinid;
        }

        public void setProvinid(Object provinid) {
            this.provinid = provinid;
        }

        public Object getProvintype() {
            return provintype;
        }

        public void setProvintype(Object provintype) {
            this.provintype = provintype;
        }

        public Object getKeyword() {
            return keyword;
        }

        public void setKeyword(Object keyword) {
            this.keyword = keyword;
        }

        public Object getProvinname() {
            return provinname;
        }

        public void setProvinname(Object provinname) {
            this.provinname = provinname;
        }

        public Object getOtherInputUser() {
            return otherInputUser;
        }

        public void setOtherInputUser(Object otherInputUser) {
            this.otherInputUser = otherInputUser;
        }

        public Object getWechat_classid() {
            return wechat_classid;
        }

        public void setWechat_classid(Object wechat_classid) {
            this.wechat_classid = wechat_classid;
        }

        public Object getWechat_tag() {
            return wechat_tag;
        }

        public void setWechat_tag(Object wechat_tag) {
            this.wechat_tag = wechat_tag;
        }

        public Object getWechat_dept() {
            return wechat_dept;
        }

        public void setWechat_dept(Object wechat_dept) {
            this.wechat_dept = wechat_dept;
        }

        public Object getActivity() {
            return Activity;
        }

        public void setActivity(Object Activity) {
            this.Activity = Activity;
        }

        public Object getArticle() {
            return Article;
        }

        public void setArticle(Object Article) {
            this.Article = Article;
        }

        public Object getDownloadFile() {
            return DownloadFile;
        }

        public void setDownloadFile(Object DownloadFile) {
            this.DownloadFile = DownloadFile;
        }

        public Object getInstructor_Activity() {
            return Instructor_Activity;
        }

        public void setInstructor_Activity(Object Instructor_Activity) {
            this.Instructor_Activity = Instructor_Activity;
        }

        public Object getCollection_Opinion() {
            return Collection_Opinion;
        }

        public void setCollection_Opinion(Object Collection_Opinion) {
            this.Collection_Opinion = Collection_Opinion;
        }

        public Object getSlideImage() {
            return SlideImage;
        }

        public void setSlideImage(Object SlideImage) {
            this.SlideImage = SlideImage;
        }

        public Object getCollectionOpinion() {
            return CollectionOpinion;
        }

        public void setCollectionOpinion(Object CollectionOpinion) {
            this.CollectionOpinion = CollectionOpinion;
        }

        public VideoBean getVideo() {
            return Video;
        }

        public void setVideo(VideoBean Video) {
            this.Video = Video;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public List<CategoryListBean> getCategoryList() {
            return CategoryList;
        }

        public void setCategoryList(List<CategoryListBean> CategoryList) {
            this.CategoryList = CategoryList;
        }

        /**
         * The return type is List<?>, so a caller that wants typed elements must cast each one.
         */
        public List<?> getAttachmentList() {
            return AttachmentList;
        }

        public void setAttachmentList(List<?> AttachmentList) {
            this.AttachmentList = AttachmentList;
        }

        /**
         * Describes one video. Every text field, including the dates and URLs, stays an unparsed
         * string.
         */
        public static class VideoBean {

            private String title;
            private String description;
            private String video_url;
            /**
             * Unlike its neighbours this field is untyped, so a number, a string or null may be
             * stored. Callers must check the runtime type of getVideo_duration() before using it
             * as a length.
             */
            private Object video_duration;
            private String cover_url;
            /**
             * istop and ishot are text here, while CategoryListBean holds flags of the same names
             * as primitive booleans. These two need a string comparison rather than a boolean
             * test, and they may be null.
             */
            private String istop;
            private String ishot;
            private String memo;
            private String input_user;
            private String input_userid;
            private String publish_date;
            private String end_date;
            /**
             * OrderNo and Status are primitives that default to 0 when never set, so a stored 0
             * cannot be told apart from a missing value.
             */
            private int OrderNo;
            private int Status;
            private String CreateDate;
            private String CreatorID;
            private String ModifyDate;
            private String ModifyUser;
            /**
             * The identifier is kept as a String; nothing in this class checks it for format or
             * uniqueness.
             */
            private String ID;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public Object getVideo_duration() {
                return video_duration;
            }

            public void setVideo_duration(Object video_duration) {
                this.video_duration = video_duration;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getIstop() {
                return istop;
            }

            public void setIstop(String istop) {
                this.istop = istop;
            }

            public String getIshot() {
                return ishot;
            }

            public void setIshot(String ishot) {
                this.ishot = ishot;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getInput_user() {
                return input_user;
            }

            public void setInput_user(String input_user) {
                this.input_user = input_user;
            }

            public String getInput_userid() {
                return input_userid;
            }

            public void setInput_userid(String input_userid) {
                this.input_userid = input_userid;
            }

            public String getPublish_date() {
                return publish_date;
            }

            public void setPublish_date(String publish_date) {
                this.publish_date = publish_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public int getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(int OrderNo) {
                this.OrderNo = OrderNo;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public String getCreatorID() {
                return CreatorID;
            }

            public void setCreatorID(String CreatorID) {
                this.CreatorID = CreatorID;
            }

            public String getModifyDate() {
                return ModifyDate;
            }

            public void setModifyDate(String ModifyDate) {
                this.ModifyDate = ModifyDate;
            }

            public String getModifyUser() {
                return ModifyUser;
            }

            public void setModifyUser(String ModifyUser) {
                this.ModifyUser = ModifyUser;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }
        }

        /**
         * One category entry. Its three flags are primitive booleans that default to false, so a
         * flag that was never set reads as false rather than unknown.
         */
        public static class CategoryListBean {

            private Object approvecomment;
            private String categoryId;
            private boolean istop;
            private String name;
            private boolean ishot;
            private boolean is_to_app;
            /**
             * This is a separate field from DataBean.otherInputUser despite the shared name;
             * setting one never changes the other.
             */
            private Object otherInputUser;

            public Object getApprovecomment() {
                return approvecomment;
            }

            public void setApprovecomment(Object approvecomment) {
                this.approvecomment = approvecomment;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            /**
             * The boolean getters use the is prefix, so is_to_app is read through isIs_to_app().
             * The String flags in VideoBean use get instead.
             */
            public boolean isIstop() {
                return istop;
            }

            public void setIstop(boolean istop) {
                this.istop = istop;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isIshot() {
                return ishot;
            }

            public void setIshot(boolean ishot) {
                this.ishot = ishot;
            }

            /**
             * Returns false both when the flag was set to false and when it was never set.
             */
            public boolean isIs_to_app() {
                return is_to_app;
            }

            public void setIs_to_app(boolean is_to_app) {
                this.is_to_app = is_to_app;
            }

            public Object getOtherInputUser() {
                return otherInputUser;
            }

            public void setOtherInputUser(Object otherInputUser) {
                this.otherInputUser = otherInputUser;
            }
        }
    }
}
