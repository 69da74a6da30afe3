/*
 * Models a response with a result code, a message and a single paged data block in which only the
 * video list is typed. The data block also carries several other list members as Object, paging
 * numbers as ints and a date-time string. Every accessor reads or writes its field directly, with
 * no parsing or validation. Unset ints read 0 and unset references read null.
 */
package com.soltebex.sports_medicine.health.model;

import java.util.List;

public class ExtraServiceListBean {

    /**
     * Result code, never interpreted by this class; 0 when unset.
     */
    private int RCode;
    /**
     * Typed Object, so any message value is accepted.
     */
    private Object RMsg;
    /**
     * Unlike CategoryBean, Data here is one object rather than a list.
     */
    private DataBean Data;

    public int getRCode() {
        return RCode;
    }

    public void setRCode(int RCode) {
        this.RCode = RCode;
    }

    public Object getRMsg() {
        return RMsg;
    }

    public void setRMsg(Object RMsg) {
        this.RMsg = RMsg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * One page of results with totals, the page position and a typed VideoList.
     */
    public static class DataBean {

        /**
         * These seven lists are typed Object, so their contents carry no element type and must be
         * cast before use.
         */
        private Object ActivityList;
        private Object ArticleList;
        private Object DownloadFileList;
        private Object InstructorActivityList;
        private Object SlideimageList;
        private Object CollectionOpinionList;
        private Object H3CItemList;
        /**
         * TotolCount, TotolPage, Page and PageSize are plain ints, and no relation between them is
         * enforced here; for example, nothing checks that Page is at most TotolPage.
         */
        private int TotolCount;
        private int TotolPage;
        private int Page;
        private int PageSize;
        /**
         * dateTime is a raw string; no time zone or format is applied.
         */
        private String dateTime;
        /**
         * The only typed list in the block; null until set.
         */
        private List<VideoListBean> VideoList;

        public Object getActivityList() {
            return ActivityList;
        }

        public void setActivityList(Object ActivityList) {
            this.ActivityList = ActivityList;
        }

        public Object getArticleList() {
            return ArticleList;
        }

        public void setArticleList(Object ArticleList) {
            this.ArticleList = ArticleList;
        }

        public Object getDownloadFileList() {
            return DownloadFileList;
        }

        public void setDownloadFileList(Object DownloadFileList) {
            this.DownloadFileList = DownloadFileList;
        }

        public Object getInstructorActivityList() {
            return InstructorActivityList;
        }

        public void setInstructorActivityList(Object InstructorActivityList) {
            this.InstructorActivityList = InstructorActivityList;
        }

        public Object getSlideimageList() {
            return SlideimageList;
        }

        public void setSlideimageList(Object SlideimageList) {
            this.SlideimageList = SlideimageList;
        }

        public Object getCollectionOpinionList() {
            return CollectionOpinionList;
        }

        public void setCollectionOpinionList(Object CollectionOpinionList) {
            this.CollectionOpinionList = CollectionOpinionList;
        }

        public Object getH3CItemList() {
            return H3CItemList;
        }

        public void setH3CItemList(Object H3CItemList) {
            this.H3CItemList = H3CItemList;
        }

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public int getTotolPage() {
            return TotolPage;
        }

        public void setTotolPage(int TotolPage) {
            this.TotolPage = TotolPage;
        }

        public int getPage() {
            return Page;
        }

        public void setPage(int Page) {
            this.Page = Page;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        /**
         * Returns the list reference held in the field, so edits made through it change this
         * bean's data.
         */
        public List<VideoListBean> getVideoList() {
            return VideoList;
        }

        public void setVideoList(List<VideoListBean> VideoList) {
            this.VideoList = VideoList;
        }

        /**
         * One video entry with thirteen string fields, two ints and four untyped members, all
         * stored as given.
         */
        public static class VideoListBean {

            private String title;
            /**
             * description, video_duration, memo and input_userid are Object, so a caller cannot
             * assume text or a number.
             */
            private Object description;
            private String video_url;
            private Object video_duration;
            /**
             * Status defaults to 0 when unset, which cannot be told apart from an explicit 0.
             */
            private int Status;
            /**
             * ishot and istop are strings rather than booleans, so any flag meaning must be read
             * by string comparison.
             */
            private String ishot;
            private String istop;
            private Object memo;
            private String cover_url;
            private String input_user;
            private Object input_userid;
            /**
             * publish_date and end_date stay as unparsed strings; sorting them as text matches
             * time order only if their format allows it.
             */
            private String publish_date;
            private String end_date;
            /**
             * OrderNo is an int that defaults to 0; nothing here sorts by it.
             */
            private int OrderNo;
            private String CreateDate;
            private String CreatorID;
            private String ModifyDate;
            private String ModifyUser;
            /**
             * ID is a string; compare it with equals, not ==.
             */
            private String ID;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            /**
             * Returns the duration as Object; this class fixes neither its unit nor its type.
             */
            public Object getVideo_duration() {
                return video_duration;
            }

            public void setVideo_duration(Object video_duration) {
                this.video_duration = video_duration;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            /**
             * Returns the stored string, which is null if unset, so check it before comparing.
             */
            public String getIshot() {
                return ishot;
            }

            public void setIshot(String ishot) {
                this.ishot = ishot;
            }

            public String getIstop() {
                return istop;
            }

            public void setIstop(String istop) {
                this.istop = istop;
            }

            public Object getMemo() {
                return memo;
            }

            public void setMemo(Object memo) {
                this.memo = memo;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getInput_user() {
                return input_user;
            }

            public void setInput_user(String input_user) {
                this.input_user = input_user;
            }

            public Object getInput_userid() {
                return input_userid;
            }

            public void setInput_userid(Object input_userid) {
                this.input_userid = input_userid;
            }

            /**
             * Returns the raw publish date string without conversion.
             */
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

            /**
             * Returns the string ID as stored, or null if it was never set.
             */
            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }
        }
    }
}
