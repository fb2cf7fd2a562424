package com.solvatec.net.Bean;

import java.util.ArrayList;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u0012\u0012\u0004\u0012\u00020\u00020\u0001j\b\u0012\u0004\u0012\u00020\u0002`\u0003B\u0007\u00a2\u0006\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0006"}, d2 = {"Lcom/solvatec/net/Bean/LinksVideoBean;", "Ljava/util/ArrayList;", "Lcom/solvatec/net/Bean/LinksVideoBeanItem;", "Lkotlin/collections/ArrayList;", "<init>", "()V", "net_release"}, k = 1, mv = {1, 5, 1})
public final class LinksVideoBean extends ArrayList<LinksVideoBeanItem> {
    public boolean contains(LinksVideoBeanItem linksVideoBeanItem) {
        return super.contains(linksVideoBeanItem);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof LinksVideoBeanItem) {
            return contains((LinksVideoBeanItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(LinksVideoBeanItem linksVideoBeanItem) {
        return super.indexOf(linksVideoBeanItem);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof LinksVideoBeanItem) {
            return indexOf((LinksVideoBeanItem) obj);
        }
        return -1;
    }

    public int lastIndexOf(LinksVideoBeanItem linksVideoBeanItem) {
        return super.lastIndexOf(linksVideoBeanItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof LinksVideoBeanItem) {
            return lastIndexOf((LinksVideoBeanItem) obj);
        }
        return -1;
    }

    @Override
    public final LinksVideoBeanItem remove(int i) {
        return removeAt(i);
    }

    public boolean remove(LinksVideoBeanItem linksVideoBeanItem) {
        return super.remove(linksVideoBeanItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof LinksVideoBeanItem) {
            return remove((LinksVideoBeanItem) obj);
        }
        return false;
    }

    public LinksVideoBeanItem removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
