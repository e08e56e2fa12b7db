/*
 * List item preset to view type 2, holding an optional entity and string.
 */
package app.list.item

import app.ui.adapter.ListItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class ItemTypeTwo(
    entity: MultiItemEntity? = null,
    type: Int = 2,
    data: String? = null
) : ListItem<MultiItemEntity>(entity, type, data)
