/*
 * Holds one book's detail record so it can be passed between Android components as a Parcelable.
 * The outer object only wraps a DataBean. DataBean carries the book's scalar fields, a ChapterBean
 * with the chapter count and the first and latest chapter names (each a NameBean), and a list of
 * Reward entries. Each class writes its fields to a Parcel and reads them back through its
 * protected Parcel constructor, reached via its CREATOR, so the nested objects are flattened and
 * rebuilt recursively. No value is checked, and nulls pass through as nulls.
 */
package com.sc.karcher.banana_android.entitty;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 书籍详情 (Book/getBookInfo)，可放入 Intent 传递
 */
public class NewBookInfoData implements Parcelable {
    /**
     * The single payload. It may be null, and writeParcelable/readParcelable carry that null
     * across intact.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public NewBookInfoData() {
    }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel. The DataBean class loader is
     * passed so the nested type can be resolved on read.
     */
    protected NewBookInfoData(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested object's class name ahead of its fields, which is why the read side
        // needs a class loader.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to recreate instances, so renaming or removing it
     * breaks unparceling.
     */
    public static final Creator<NewBookInfoData> CREATOR = new Creator<NewBookInfoData>() {
        @Override
        public NewBookInfoData createFromParcel(Parcel in) {
            return new NewBookInfoData(in);
        }

        @Override
        public NewBookInfoData[] newArray(int size) {
            return new NewBookInfoData[size];
        }
    };

    public static class DataBean implements Parcelable {
        private String id;
        private String name;
        private String cover;
        private String summary;
        private String author;
        /**
         * Nothing constrains this to 1 or 2. A new object holds 0, and any other value is
         * parcelled unchanged.
         */
        private int over_type;// 1 连载  2 完结
        private int is_collect;// 1 已收藏  2 未收藏
        private ChapterBean chapter;
        /**
         * Holds instances of the outer class's Reward type, not a DataBean member. It may be null
         * or empty.
         */
        private List<Reward> reward;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getOver_type() {
            return over_type;
        }

        public void setOver_type(int over_type) {
            this.over_type = over_type;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public ChapterBean getChapter() {
            return chapter;
        }

        public void setChapter(ChapterBean chapter) {
            this.chapter = chapter;
        }

        public List<Reward> getReward() {
            return reward;
        }

        public void setReward(List<Reward> reward) {
            this.reward = reward;
        }

        public DataBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: five strings, two ints, the
         * chapter, then the reward list. Adding, removing or reordering a field on one side but
         * not the other shifts every later read and corrupts the result.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            cover = in.readString();
            summary = in.readString();
            author = in.readString();
            over_type = in.readInt();
            is_collect = in.readInt();
            // Pairs with writeParcelable at the write side, so a chapter that was null when
            // written comes back null here.
            chapter = in.readParcelable(ChapterBean.class.getClassLoader());
            // Pairs with writeTypedList. Elements are rebuilt through Reward.CREATOR, and a null
            // list written on the other side comes back as null rather than empty.
            reward = in.createTypedArrayList(Reward.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(cover);
            dest.writeString(summary);
            dest.writeString(author);
            dest.writeInt(over_type);
            dest.writeInt(is_collect);
            // The same flags are handed down so nested writes see the caller's parcel flags.
            dest.writeParcelable(chapter, flags);
            // Writes only the element fields, not their class names, so every element must be a
            // Reward for createTypedArrayList to read it back.
            dest.writeTypedList(reward);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Chapter summary. num is a String, so any arithmetic on the count needs parsing by the
         * caller.
         */
        public static class ChapterBean implements Parcelable {
            private String num;// 总章节数
            private NameBean first;
            private NameBean end;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public NameBean getFirst() {
                return first;
            }

            public void setFirst(NameBean first) {
                this.first = first;
            }

            public NameBean getEnd() {
                return end;
            }

            public void setEnd(NameBean end) {
                this.end = end;
            }

            public ChapterBean() {
            }

            /**
             * Same order as writeToParcel: num, first, end. Each NameBean carries its own
             * class-name marker, so first and end may be null independently.
             */
            protected ChapterBean(Parcel in) {
                num = in.readString();
                first = in.readParcelable(NameBean.class.getClassLoader());
                end = in.readParcelable(NameBean.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(num);
                dest.writeParcelable(first, flags);
                dest.writeParcelable(end, flags);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ChapterBean> CREATOR = new Creator<ChapterBean>() {
                @Override
                public ChapterBean createFromParcel(Parcel in) {
                    return new ChapterBean(in);
                }

                @Override
                public ChapterBean[] newArray(int size) {
                    return new ChapterBean[size];
                }
            };
        }

        /**
         * Declared as a sibling inside DataBean, not inside ChapterBean, even though ChapterBean
         * uses it for its first and end entries.
         */
        public static class NameBean implements Parcelable {
            private String name;// 首章/最新章的章节名

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public NameBean() {
            }

            protected NameBean(Parcel in) {
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<NameBean> CREATOR = new Creator<NameBean>() {
                @Override
                public NameBean createFromParcel(Parcel in) {
                    return new NameBean(in);
                }

                @Override
                public NameBean[] newArray(int size) {
                    return new NameBean[size];
                }
            };
        }
    }

    /**
     * Nested directly in NewBookInfoData, not in DataBean, yet DataBean's reward list holds it.
     * money is kept as a String.
     */
    public static class Reward implements Parcelable {
        private String headimgurl;
        private String nickname;
        private String money;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public Reward() {
        }

        /**
         * Reads headimgurl, nickname and money in the same order writeToParcel writes them.
         */
        protected Reward(Parcel in) {
            headimgurl = in.readString();
            nickname = in.readString();
            money = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(headimgurl);
            dest.writeString(nickname);
            dest.writeString(money);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Reward> CREATOR = new Creator<Reward>() {
            @Override
            public Reward createFromParcel(Parcel in) {
                return new Reward(in);
            }

            @Override
            public Reward[] newArray(int size) {
                return new Reward[size];
            }
        };
    }
}
