package app.module;

import config.ModuleState;

import io.reactivex.rxjava3.core.i0_2;

import java.util.List;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.config.model.module.ModuleType;

import app.annotations3.l_2;
import app.annotations3.m_2;

public interface ModuleDataSource extends Component {

    /**
     * Observes module states for screenId, narrowed by moduleId and moduleType.
     */
    @l_2
    i0_2<List<ModuleState>> observeModules(@l_2 String screenId, @m_2 String moduleId, @m_2 ModuleType moduleType);
}
