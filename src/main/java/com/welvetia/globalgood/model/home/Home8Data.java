/*
 * Read-only model in which data holds a list, and each entry of that list holds its own list of
 * articles with a title and an add_time string. Reaching an article takes two nested loops, and
 * either list may be null.
 */
package com.welvetia.globalgood.model.home;

import java.util.List;

public class Home8Data {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private List<ArticleBean> article;

            public List<ArticleBean> getArticle() {
                return article;
            }

            public static class ArticleBean {

                private String title;
                private String add_time;

                public String getTitle() {
                    return title;
                }

                public String getAdd_time() {
                    return add_time;
                }
            }
        }
    }
}
