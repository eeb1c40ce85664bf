/*
 * Plain data holder for one article_category row: a nullable Long id, a category id, a name and an
 * int sort factor. The four-argument constructor sets them all at once; otherwise they are filled
 * one by one through the setters.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table article_category: an article tag in the order the user sorted it.
 */
public class ArticleCategory {

    private Long id;
    /**
     * Separate from id: id may be null, but categoryId is a primitive long and is 0 after either
     * of the shorter constructors.
     */
    private long categoryId;
    private String name;
    /**
     * Primitive int, so an entry whose sort factor was never set reads 0 rather than null.
     */
    private int sortFactor;

    public ArticleCategory() {
    }

    public ArticleCategory(Long id) {
        this.id = id;
    }

    public ArticleCategory(Long id, long categoryId, String name, int sortFactor) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.sortFactor = sortFactor;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortFactor() {
        return sortFactor;
    }

    public void setSortFactor(int sortFactor) {
        this.sortFactor = sortFactor;
    }

}
