/*
 * Builds the app's single data-binding mapper by registering one mapper per module with the merged
 * base class, which answers layout and variable-id lookups from them.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates by name; normally generated. It merges the data-binding mappers of the
 * app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registers thirteen mappers in a fixed order. Lookups try them in this order, so when two
     * mappers know the same layout, the earlier one wins.
     */
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new app.modules.base.AppDataBinderMapper());
        addMapper(new app.common.binding.CommonDataBinderMapper());
        addMapper(new com.project.module.main.v1.MainDataBinderMapper());
        addMapper(new app.firesafety.BindingMapper());
        addMapper(new app.info.SyraToDataBinderMapper());
        addMapper(new app.databinding.inspection.InspectionDataBinderMapper());
        addMapper(new app.notice.binding.NoticeDataBinderMapper());
        addMapper(new app.map.core.MapBinderMapper());
        addMapper(new census.binding.CensusDataBinderMapper());
        addMapper(new com.cyvodex.minzongwei.databinding.DemoBinderMapper());
        addMapper(new com.cyvodex.minzongwei.databinding.EventBinderMapper());
        addMapper(new com.cyvodex.minzongwei.databinding.OldPlaceBinderMapper());
    }
}
