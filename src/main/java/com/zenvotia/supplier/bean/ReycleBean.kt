/*
 * Holds one page of tool-return records, with links and counts that place the page in a paged
 * list. Each Item is one return between a supplier shop and a purchaser shop, and its detail list
 * has one Detail per returned tool.
 */
package com.zenvotia.supplier.bean

data class ReycleBean(
	val items: List<Item>,
	val _links: Links,
	val _meta: Meta
) {
	data class Item(
			val id: Int,
			val supplier_shop_id: Int,
			val purchaser_shop_id: Int,
			val tool_return_number: String,
			val describe: String,
			val supplier_shop_name: String,
			val supplier_shop_avatar: String,
			val supplier_shop_phone: String,
			val purchaser_shop_name: String,
			val purchaser_shop_avatar: String,
			val purchaser_shop_phone: String,
			val detail: List<Detail>
	) {
		data class Detail(
				val id: Int,
				val tool_return_id: Int,
				val supplier_shop_id: Int,
				val purchaser_shop_id: Int,
				val tool_id: Int,
				val tool_name: String,
				val tool_image: List<String>,
				val tool_price: Int,
				val tool_return_count: Int,
				val is_delete: Int,
				val create_datetime: String,
				val update_datetime: String
		)
	}

	/**
	 * Self, First and Last each wrap only an href, but as separate types one cannot be passed
	 * where another is expected.
	 */
	data class Links(
			val self: Self,
			val first: First,
			val last: Last
	) {
		data class Self(
				val href: String
		)

		data class First(
				val href: String
		)

		data class Last(
				val href: String
		)
	}

	data class Meta(
			val totalCount: Int,
			val pageCount: Int,
			val currentPage: Int,
			val perPage: Int
	)
}
