/*
 * Holds a tag's id and name, built either from both values directly or by copying them from a
 * TagResponse.
 */
package app.tag;

import co.torravel.nutrium.tag.network.TagResponse;

import entity.BaseEntity;

public final class TagItem extends BaseEntity {

    public String name;

    public TagItem(Long id, String name) {
        super(id);
        this.name = name;
    }

    public TagItem(TagResponse tagResponse) {
        super(tagResponse.getId());
        this.name = tagResponse.getName();
    }
}
