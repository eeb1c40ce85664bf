/*
 * Holds one page of search results as an immutable Wire protobuf message, with repeated lists of
 * albums, resources and providers and a required hasMore flag. A Builder collects the values. Its
 * build() checks the required field, and then the private constructor freezes each list into an
 * immutable copy. Builder(message) goes the other way and gives mutable copies for editing. equals
 * compares all four fields. hashCode combines them and stores the result in the base class's
 * cached field once it is non-zero.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SearchResourceResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<Album> DEFAULT_ALBUMS = Collections.emptyList();
    public static final List<Resource> DEFAULT_RESOURCES = Collections.emptyList();
    public static final List<Provider> DEFAULT_PROVIDERS = Collections.emptyList();
    /**
     * Not applied by the constructor. A builder left without hasMore is refused by build() because
     * the field is REQUIRED, not filled with false.
     */
    public static final Boolean DEFAULT_HASMORE = false;

    @ProtoField(tag = 1, label = REPEATED, messageType = Album.class)
    public final List<Album> albums;

    @ProtoField(tag = 2, label = REPEATED, messageType = Resource.class)
    public final List<Resource> resources;

    @ProtoField(tag = 3, label = REPEATED, messageType = Provider.class)
    public final List<Provider> providers;

    @ProtoField(tag = 4, type = BOOL, label = REQUIRED)
    public final Boolean hasMore;

    public SearchResourceResponse(List<Album> albums, List<Resource> resources, List<Provider> providers, Boolean hasMore) {
        // Copying into immutable lists keeps this message unchanged if the caller or builder edits
        // its own list afterwards.
        this.albums = immutableCopyOf(albums);
        this.resources = immutableCopyOf(resources);
        this.providers = immutableCopyOf(providers);
        this.hasMore = hasMore;
    }

    private SearchResourceResponse(Builder builder) {
        this(builder.albums, builder.resources, builder.providers, builder.hasMore);
        // Passes the builder to the Wire base class so any state it keeps beyond these four fields
        // travels with the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SearchResourceResponse)) return false;
        SearchResourceResponse o = (SearchResourceResponse) other;
        return equals(albums, o.albums)
            && equals(resources, o.resources)
            && equals(providers, o.providers)
            && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list counts as 1, the same as an empty list's hash, so null and empty lists
            // hash alike. Example: three empty lists and hasMore false give 1, 38, 1407, then
            // 1407*37+1237 = 53296.
            result = albums != null ? albums.hashCode() : 1;
            result = result * 37 + (resources != null ? resources.hashCode() : 1);
            result = result * 37 + (providers != null ? providers.hashCode() : 1);
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchResourceResponse> {

        public List<Album> albums;
        public List<Resource> resources;
        public List<Provider> providers;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(SearchResourceResponse message) {
            super(message);
            if (message == null) return;
            // Mutable copies, so builder edits leave the source message's immutable lists
            // untouched.
            this.albums = copyOf(message.albums);
            this.resources = copyOf(message.resources);
            this.providers = copyOf(message.providers);
            this.hasMore = message.hasMore;
        }

        public Builder albums(List<Album> albums) {
            // Rejects a list holding null elements. Assigning the public field directly skips this
            // check.
            this.albums = checkForNulls(albums);
            return this;
        }

        public Builder resources(List<Resource> resources) {
            this.resources = checkForNulls(resources);
            return this;
        }

        public Builder providers(List<Provider> providers) {
            this.providers = checkForNulls(providers);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public SearchResourceResponse build() {
            checkRequiredFields();
            return new SearchResourceResponse(this);
        }
    }

}
