/*
 * List item preset to view type 1, holding an optional entity and string.
 */
package app.list.item

import app.ui.adapter.ListItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class ItemTypeOne(
    entity: MultiItemEntity? = null,
    type: Int = 1,
    data: String? = null
) : ListItem<MultiItemEntity>(entity, type, data)
