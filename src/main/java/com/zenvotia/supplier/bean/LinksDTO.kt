/*
 * Holds four optional links, each wrapped in its own object with a nullable href.
 */
package com.zenvotia.supplier.bean

class LinksDTO {
    var self: SelfDTO? = null
    var first: FirstDTO? = null
    var last: LastDTO? = null
    var next: NextDTO? = null

    /**
     * Inner classes need an enclosing LinksDTO instance to be constructed.
     */
    inner class SelfDTO {
        var href: String? = null
    }

    inner class FirstDTO {
        var href: String? = null
    }

    inner class LastDTO {
        var href: String? = null
    }

    inner class NextDTO {
        var href: String? = null
    }
}
